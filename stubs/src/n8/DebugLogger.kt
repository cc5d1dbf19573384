// Stand-in for Coil's DebugLogger.
package n8

class DebugLogger

// Stand-in for the ads AdRequest.
package d9

class AdRequest(val builder: d7.k)

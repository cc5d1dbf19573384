// Stand-in for the ads AdRequest.
package d9

class f_2(val builder: d7.k)

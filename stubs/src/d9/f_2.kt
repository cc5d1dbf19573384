// Stand-in for the mobile-ads AdRequest, built from its builder.
package d9

class f_2(val builder: d7.k)

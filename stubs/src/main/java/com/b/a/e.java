// Stand-in for a listener type of the social network SDK under its shortened name (com.b.a.e): the older
// gift screen keeps one and calls none of its members, so it has none.
package com.b.a;

public interface e {
}

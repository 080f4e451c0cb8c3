// Stand-in for the SOOMLA store library's VirtualGood: the game sells none.
package com.soomla.store.domain.data;

public class VirtualGood {
}

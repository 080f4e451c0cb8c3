// Stand-in for the SOOMLA store library's VirtualCategory: a named group of virtual items; nothing here reads it.
package com.soomla.store.domain.data;

public class VirtualCategory {
    public VirtualCategory(String name, int id) {
    }
}

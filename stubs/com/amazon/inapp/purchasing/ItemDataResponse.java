// Stand-in for Amazon's in-app purchasing SDK: the answer to an item data request; this project reads none.
package com.amazon.inapp.purchasing;

public class ItemDataResponse {
}

// Stand-in for the Facebook SDK's FacebookCallback; its caller reacts to no result, so it
// declares none.
package com.facebook;

public interface FacebookCallback<RESULT> {
}

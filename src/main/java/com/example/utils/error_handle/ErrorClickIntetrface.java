/*
 * Single-method callback that ErrorListener invokes whenever its view is clicked.
 */
package com.example.utils.error_handle;

// 错误点击回调
public interface ErrorClickIntetrface {
	public void onErrorClick();
}

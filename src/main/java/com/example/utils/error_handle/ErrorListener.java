/*
 * Adapts a View click into an ErrorClickIntetrface callback. The constructor stores the callback,
 * and each click forwards to onErrorClick without looking at the clicked view.
 */
package com.example.utils.error_handle;

import android.view.View;

// 错误监听器
public class ErrorListener implements View.OnClickListener {

	private ErrorClickIntetrface errorClickIntetrface;

	public ErrorListener(ErrorClickIntetrface errorClickIntetrface) {
		this.errorClickIntetrface = errorClickIntetrface;
	}

	@Override
	public void onClick(View v) {
		errorClickIntetrface.onErrorClick();
	}

}

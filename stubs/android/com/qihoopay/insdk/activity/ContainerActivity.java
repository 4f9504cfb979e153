/*
 * Stand-in for the 360 SDK's own screen (sign-in, pay, quit): a plain Activity.
 * Matrix.invokeActivity answers in its place.
 */
package com.qihoopay.insdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}

// Stand-in for Google Play services' sign-in activity, which hosts fragments.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity {
}

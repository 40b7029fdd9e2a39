// Stand-in for Google Play services' pending result: keeps the status it fails with.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class BasePendingResult {
    public Status status;

    public void c(Status status) {
        this.status = status;
    }
}

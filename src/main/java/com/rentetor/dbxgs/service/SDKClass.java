/*
 * Base for SDK wrappers, each started through init with a context.
 */
package com.rentetor.dbxgs.service;

import android.content.Context;

public abstract class SDKClass {
    public abstract void init(Context activity);
}

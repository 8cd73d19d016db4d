package com.selrotix.core.base;

/**
 * Screen that sends requests: bindRecycler() and loadingFinished() come from BaseActivity, which
 * the toolbar screens share.
 */
public abstract class HttpActivity extends BaseActivity {
}

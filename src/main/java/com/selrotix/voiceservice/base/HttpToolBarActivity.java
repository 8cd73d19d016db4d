package com.selrotix.voiceservice.base;

/**
 * Toolbar screen that sends requests; bindRecycler() and loadingFinished() are the same as
 * HttpActivity's, both coming from BaseActivity.
 */
public abstract class HttpToolBarActivity extends ToolBarActivity {
}

package com.selrotix.voiceservice.base;

/**
 * Toolbar fragment of the screens that send requests.
 */
public abstract class HttpToolBarFragment extends ToolBarFragment {
}

package com.drarilin.android.fragment;

/**
 * Base of the courier and express fragments: the template fragment with the common header
 * (setTitle, showBackBtn, setRightTxt...); each fragment fills the content stub itself in
 * setupContextView.
 */
public abstract class BaseFragment extends TemplateFragment {
}

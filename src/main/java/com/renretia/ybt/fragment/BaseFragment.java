package com.renretia.ybt.fragment;

import android.support.v4.app.Fragment;

/**
 * Parent of the app's fragments; a support Fragment, so the activities' support fragment manager
 * and EasyPermissions can take them.
 */
public class BaseFragment extends Fragment {
}

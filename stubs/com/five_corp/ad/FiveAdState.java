// Stand-in for the Five SDK's slot states.
package com.five_corp.ad;

public enum FiveAdState {
    NOT_LOADED, LOADING, LOADED, ERROR
}

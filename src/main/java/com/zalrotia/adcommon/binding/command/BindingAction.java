/*
 * A no-argument callback that BindingCommand runs when a bound view fires.
 */
package com.zalrotia.adcommon.binding.command;

public interface BindingAction {
    void call();
}

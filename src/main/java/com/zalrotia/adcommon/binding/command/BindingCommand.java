/*
 * Holds one action for data-bound views to run.
 */
package com.zalrotia.adcommon.binding.command;

/**
 * Wraps an action that a bound view runs.
 */
public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        // A command built with a null action runs nothing.
        if (execute != null) {
            execute.call();
        }
    }
}

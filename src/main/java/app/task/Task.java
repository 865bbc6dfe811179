/*
 * A single operation whose execute call returns an untyped result.
 */
package app.task;

public interface Task { Object execute(); }

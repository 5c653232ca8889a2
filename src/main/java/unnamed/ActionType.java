/*
 * Three constants in order NONE, ACTION, ACTIONGROUP, with ordinals 0, 1 and 2.
 */
package unnamed;

public enum ActionType {
    NONE, ACTION, ACTIONGROUP
}

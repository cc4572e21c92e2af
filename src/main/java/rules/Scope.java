/*
 * Empty class passed to Rule.evaluate as its scope.
 */
package rules;

public class Scope {
}

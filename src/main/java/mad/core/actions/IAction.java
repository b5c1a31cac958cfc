/*
 * A unit of work with no input or result, held by menu entries.
 */
package mad.core.actions;

public interface IAction {

	void run();
}

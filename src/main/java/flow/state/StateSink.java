/*
 * Joins the flow and emitter contracts into one type and adds nothing.
 */
package flow.state;

import kotlinx.coroutines.flow.Flow;

public interface StateSink extends Flow, Emitter {
	
	
}

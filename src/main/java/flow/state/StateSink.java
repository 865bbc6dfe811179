package flow.state;

/**
 * Combines the flow-side interface with emitting, for sinks that are also updated in place.
 */
public interface StateSink extends e3.e_2, Emitter {
	
	
}

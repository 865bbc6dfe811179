package flow.state;

/**
 * Receives flow values one at a time; emit may suspend through the passed continuation.
 */
public interface Emitter {
	
	public Object emit(Object object, M2.d_2 continuation);
}

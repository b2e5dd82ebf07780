/*
 * Immutable holder that passes one LoadResult to the dialog code.
 */
package unnamed;

/** The answer that a result dialog shows (ResultDialogRunnable). */
final class ResultWrapper {
	final LoadResult result;

	ResultWrapper(LoadResult result){
		this.result=result;
	}
}

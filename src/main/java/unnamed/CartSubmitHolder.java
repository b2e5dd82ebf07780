/*
 * Moves the cart submit off the thread that runs it by starting CartSubmitTask on a new thread,
 * which reaches the listener through this holder.
 */
package unnamed;

/** Posted by the checkout button: starts the submit on a thread of its own. */
final class CartSubmitHolder implements Runnable {
	final CartCheckoutClickListener listener;

	CartSubmitHolder(CartCheckoutClickListener listener){
		this.listener=listener;
	}

	public final void run(){
		new Thread(new CartSubmitTask(this)).start();
	}
}

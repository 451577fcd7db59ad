/*
 * Runnable that runs $HandleSyncCompleted$b__1, the main-thread stage of SelmeVex$12.
 */
package SelmeVex;

final class SelmeVex$14 implements Runnable
{
	final SelmeVex$12 handler;

	public SelmeVex$14(SelmeVex$12 handler)
	{
		this.handler = handler;
	}

	@Override
	public final void run()
	{
		handler.$HandleSyncCompleted$b__1();
	}
}

/*
 * Runnable that calls $HandleSyncCompleted$b__0 on the given SelmeVex$12 handler.
 */
package SelmeVex;

final class SelmeVex$13 implements Runnable
{
	final SelmeVex$12 handler;

	public SelmeVex$13(SelmeVex$12 handler)
	{
		this.handler = handler;
	}

	@Override
	public final void run()
	{
		handler.$HandleSyncCompleted$b__0();
	}
}

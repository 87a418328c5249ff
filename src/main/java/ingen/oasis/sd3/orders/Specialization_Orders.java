/*
 * Routes order traffic for a manufacturer through the Specialization hooks. Electronic sending is
 * refused, receiving is allowed, and per-order updates return 0 without doing anything. A received
 * envelope goes to the status Processor only when the territory's server configuration exists and
 * has order status active. Otherwise receive returns without acting.
 */
package ingen.oasis.sd3.orders;

import ingen.oasis.sd3.O2OReceiver;
import ingen.oasis.sd3.ServerConfiguration;
import ingen.oasis.sd3.ServerConfiguration_Factory;
import ingen.oasis.sd3.status.Processor;

import ixraren.chs.UserContext;
import ixraren.chs.datatransfer.MasterEnvelope;
import ixraren.chs.orders.CHSC_PO;
import ixraren.chs.orders.Specialization;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;

public class Specialization_Orders extends Specialization
{
	/**
	 * Returns false for every manufacturer and order, so no order is sent electronically through
	 * this class.
	 */
	public boolean canESend( CHSC_MANUFACTURERS mfg, CHSC_PO po )
	{
		return false;
	}
	public boolean canReceive( )
	{
		return true;
	}
	public int update1Order( UserContext context, CHSC_MANUFACTURERS mfg,
		long lPartnerUCN, CHSC_PO po ) throws Exception
	{
		return 0;


	}

	@Override
	public void receive( UserContext context, CHSC_MANUFACTURERS mfg,
		MasterEnvelope env, long lPartnerUCN ) throws Exception
	{
		// The configuration is looked up on each call, keyed by the context's assigned territory
		// and the manufacturer.
		ServerConfiguration sc = ServerConfiguration_Factory.getInstance( ).
			getServerConfiguration( context,
				context.getAssignedTerritoryID( ), mfg );
		if ( sc != null && sc.isOrderStatusActive( ))
		{

			// The receiver applies each document the status processor reads and queues failures on
			// the envelope.
			O2OReceiver rcvr = new O2OReceiver( null, context, mfg, env );
			Processor proc = new Processor( context, mfg, rcvr,
				sc.getTransport( ), sc );
			proc.processFiles( );

		}
	}
}

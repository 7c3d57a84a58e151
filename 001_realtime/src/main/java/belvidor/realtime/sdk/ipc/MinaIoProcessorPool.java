package belvidor.realtime.sdk.ipc;

import java.nio.channels.spi.SelectorProvider;
import java.util.concurrent.Executor;

import org.apache.mina.core.service.IoProcessor;
import org.apache.mina.core.service.SimpleIoProcessorPool;
import org.apache.mina.core.session.AbstractIoSession;

/**
 * The pool of MINA IO processors of a Sap, running on the Sap's executor.
 */
class MinaIoProcessorPool<S extends AbstractIoSession> extends SimpleIoProcessorPool<S>
{
	MinaIoProcessorPool(Class<? extends IoProcessor<S>> processor_type, Executor executor, int size,
		SelectorProvider selector_provider)
	{
		// Each of the size processors runs its selector loop on a thread of the given executor.
		super(processor_type, executor, size, selector_provider);
	}
}

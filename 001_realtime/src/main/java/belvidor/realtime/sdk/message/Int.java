package belvidor.realtime.sdk.message;

/**
 * A mutable int, used by length formatters to hand back the length they read.
 */
public class Int
{
	/**
	 * The None formatter sets -1 here, meaning no length indicator was read.
	 */
	public int data = 0;

	public Int()
	{
	}

	public Int(int data)
	{
		this.data = data;
	}
}

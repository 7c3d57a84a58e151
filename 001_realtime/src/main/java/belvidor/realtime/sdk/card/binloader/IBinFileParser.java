package belvidor.realtime.sdk.card.binloader;

/**
 * A parser of a BIN file of one format, read by the {@link BinLoader} one BIN at a time.
 */
public interface IBinFileParser
{
	/**
	 * @return whether there is another BIN to read; the next call of {@link #nextBin()} returns it.
	 * @throws Exception on a failure to read the file
	 */
	public boolean hasMoreBins() throws Exception;

	/**
	 * @return the BIN found by the last call of {@link #hasMoreBins()}.
	 * @throws Exception on a failure to read the file
	 */
	public Bin nextBin() throws Exception;

	/**
	 * @return the BIN list suppliers whose BINs the file replaces.
	 */
	public String[] getBinListSuppliers();
}

package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * This class will check all the information related to patch 59.
 	PSTLN-23414: PinAtPosIntegrationDriver not declining all incorrect transactions.
 */
public class Patch059 extends APatch
{

	/**
	 * This is the version identifier this patch reports to the maintenance framework, returned as
	 * a fixed literal. Keep it in step with the patch it describes, because the framework reads it
	 * through this override and nothing in this class computes it.
	 */
	@Override
	protected String getVersionString()
	{
		// The literal is returned exactly as written, with no formatting or padding added here.
		return "v5.0.00.059.713408";
	}

	/**
	 * The framework calls this to decide whether the files this patch delivered are present with
	 * the expected modification dates. The body does no branching and has no early exit. It runs
	 * every check in the order listed and then hands back the collected status. The check list
	 * includes this class's own compiled file, so the patch also confirms that its own validator
	 * was installed.
	 */
	@Override
	protected PatchStatus doValidation()
	{
		// One status object is created per validation run, and every file check below records into
		// this same instance, so the result returned reflects every listed file. Creating a second
		// status part way through would drop the results already recorded in the first. The file
		// checks all take this object as their last argument and return nothing that is used here.
		// Whatever each check finds has to travel through the status, not through a return value.
		PatchStatus status = new PatchStatus();

		//	File Name: AFDDeadEndIntegrationDriver.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: AFDIntegrationDriver.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: DeleteDirectory$Dirpath.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: DeleteDirectory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: EventId.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch001.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch002.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch003.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch004.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch005.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch006.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch009.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch010.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch011.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch013.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch016.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch017.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch018.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch019.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch020.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch021.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch023.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch024.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch025.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch026.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch027.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch028.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch029.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch030.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch031.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch032.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch033.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch034.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch035.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch036.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch037.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch038.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch039.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch040.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch042.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch043.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch044.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch045.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch046.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch047.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch048.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch049.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch050.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch051.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch052.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch053.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch054.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch055.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch056.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch057.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: Patch058.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: RemoveFile$File_info.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: RemoveFile.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Version.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: DeleteDirectory$Dirpath.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: RemoveFile$File_info.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: EndpointFilterQuadByteBigEndianLength.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: QuadByteBigEndianLengthSap.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: QuadByteBigEndianLengthSapFactory$Config.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: QuadByteBigEndianLengthSapFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: QuadByteBigEndianLengthSapFactory$Config.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ABackingTableImpl.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Column$TypeModifier.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Column.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: DB2GenericBackingTableImpl.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: LazyCache$LazyCacheCleaner.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: LazyCache.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: LazyCacheBackingTableDescription.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: SQLServerBackingTableImpl.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Column$TypeModifier.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: LazyCache$LazyCacheCleaner.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: CountryHelper.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: CountryInfo.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: CurrencyHelper.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: CurrencyInfo.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: DatabaseHelper.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: EComSecurity$AuthDataTypes.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: EComSecurity$Eci.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: EComSecurity$Field.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: EComSecurity.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: EnvironmentInfo.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: IRPHashUtils.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: IRPSecurityUtils.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: IRPXmlUtils.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: MessageHelper$PrivBit.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: MessageHelper$TranType.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: MessageHelper.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: XMLDataHelper$StructuredDataKeys.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: XMLDataHelper$SubTags.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: XMLDataHelper.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: EComSecurity$AuthDataTypes.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: EComSecurity$Eci.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: EComSecurity$Field.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: MessageHelper$PrivBit.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: MessageHelper$TranType.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: XMLDataHelper$StructuredDataKeys.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: XMLDataHelper$SubTags.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: IccDataIntegrationDriver.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinAtPosIntegrationDriver$AuthorizationProfile.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinAtPosIntegrationDriver$CountryCode.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinAtPosIntegrationDriver$ExtendedResponseCode.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinAtPosIntegrationDriver$IRPProperties.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinAtPosIntegrationDriver$ResponseCode.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinAtPosIntegrationDriver.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: UnlinkedRevIntegrationDriver$Constants.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: UnlinkedRevIntegrationDriver$StructuredDataTags.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: UnlinkedRevIntegrationDriver.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinAtPosIntegrationDriver$AuthorizationProfile.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinAtPosIntegrationDriver$CountryCode.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinAtPosIntegrationDriver$ExtendedResponseCode.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinAtPosIntegrationDriver$IRPProperties.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinAtPosIntegrationDriver$ResponseCode.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: UnlinkedRevIntegrationDriver$Constants.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: UnlinkedRevIntegrationDriver$StructuredDataTags.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: TokenData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: TokenSubTag.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: TokenSensitive.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: TokenSensitiveData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Installment.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: InstallmentPaymentData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: AdditionalEmvTags.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: EmvTag.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ProtectBuy.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: DigitalAccountInformation.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: MoneySendData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: MoneySendSubTag.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: MoneyTransferReceiverData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: MoneyTransferSenderData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: TranSpecificData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: MoneySendSensitive.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: MoneySendSensitiveData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: GiftCard.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: GiftCardData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: GiftData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: WalletProviderData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: DeviceData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: RealtimeSubstantiation$HealthcareAmount.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: RealtimeSubstantiation.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: RealtimeSubstantiation$HealthcareAmount.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: DebtRepayment.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: DebtRepaySensitive.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: DebtRepaySensitiveData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: EComSecurityData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: SecurityInfo.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Tag.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: TagICC$Format.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: TagICC.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Tlv.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: TlvICC$StructuredDataTag.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: TlvICC.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: XEmvUnableToExtract.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: TagICC$Format.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: TlvICC$StructuredDataTag.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ErrorExtractingTlvField.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
							"2018/10/12", status); //Modified on: 2018/10/12
							
		//	File Name: InvalidTableName.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinVerificationFailed.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ResponseMessageSuppressed.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: RecurringPaymentDetail.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: AirlineItineraryData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: AncillaryServiceCharge.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: AncillaryServiceCharges.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Leg.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ExtendedTeleCheckData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: TeleCheckData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: PinVerificationFailed.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ResponseMessageSuppressed.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: InvalidTableName.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: ErrorExtractingTlvField.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
							"2018/10/12", status); //Modified on: 2018/10/12

		//	File Name: Patch059.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class",
							"2018/10/12", status); //Modified on: 2018/10/12


		// File name: ug_irp.chm
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm",
							"2018/10/12", status); //Modified on: 2018/10/12

		// File name: messages.dll
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll",
							"2018/10/12", status); //Modified on: 2018/10/12

		// File name: EventDescriptions.properties
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
							"2018/10/12", status); //Modified on: 2018/10/12

		// File name: EventDescriptions_en.properties
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
							"2018/10/12", status); //Modified on: 2018/10/12

		// File name: EventDescriptions.properties
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
							"2018/10/12", status); //Modified on: 2018/10/12

		// File name: EventDescriptions_en.properties
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
							"2018/10/12", status); //Modified on: 2018/10/12

		// File name: messages.dll
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll",
							"2018/10/12", status); //Modified on: 2018/10/12

		return status;
	}

	/**
	 * This returns a fixed one-line summary of what the patch addresses. The framework shows it
	 * alongside the version string.
	 */
	@Override
	protected String getDescription()
	{
		// This text matches the summary in the class comment. Change both together so the two
		// descriptions stay the same.
		return "PSTLN-23414: PinAtPosIntegrationDriver not declining all incorrect transactions.";
	}

}

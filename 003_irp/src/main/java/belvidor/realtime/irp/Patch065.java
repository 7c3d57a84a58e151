/*
 * Confirms an installed patch by checking, one path at a time, that the class files, property
 * files, help file and native library it delivers carry a single expected date. doValidation
 * creates one PatchStatus, passes that same object to the inherited checkFileDate for every path
 * in a fixed order, and returns it. That status object is the only state the checks share.
 * getDescription and getVersionString return fixed strings that identify the patch. No method
 * reads any field, so the three can be called in any order.
 */
package belvidor.realtime.irp;

/**
 * Checks that the files delivered with this patch are installed with the expected dates.
 */
public class Patch065 extends belvidor.realtime.sdk.maintenance.APatch
{
	//---------------------------------------------------------------------------------------
	protected belvidor.realtime.sdk.maintenance.PatchStatus doValidation()
	//---------------------------------------------------------------------------------------
	{
		// Created once and passed as the third argument to every check below, so each
		// checkFileDate call can record its result in this one object rather than returning it.
		// Every call has the same form: a path string, the expected date as a text literal, and
		// this status. In the path literals each doubled backslash is a single Windows separator,
		// so a path such as "%…%\\irp\\bin\\messages.dll" reaches checkFileDate as
		// %…%\irp\bin\messages.dll, with the environment-variable placeholder still unexpanded.
		// The calls run in written order, top to bottom.
		belvidor.realtime.sdk.maintenance.PatchStatus patch_status = new belvidor.realtime.sdk.maintenance.PatchStatus();

		// 65. AFDDeadEndIntegrationDriver.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2019/02/02", patch_status);

		// 65. AFDIntegrationDriver.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2019/02/02", patch_status);

		// 65. DeleteDirectory$Dirpath.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2019/02/02", patch_status);

		// 65. DeleteDirectory.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2019/02/02", patch_status);

		// 65. EventId.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2019/02/02", patch_status);

		// 65. Patch001.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2019/02/02", patch_status);

		// 65. Patch002.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2019/02/02", patch_status);

		// 65. Patch003.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2019/02/02", patch_status);

		// 65. Patch004.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2019/02/02", patch_status);

		// 65. Patch005.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2019/02/02", patch_status);

		// 65. Patch006.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2019/02/02", patch_status);

		// 65. Patch009.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2019/02/02", patch_status);

		// 65. Patch010.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2019/02/02", patch_status);

		// 65. Patch011.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2019/02/02", patch_status);

		// 65. Patch013.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2019/02/02", patch_status);

		// 65. Patch016.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2019/02/02", patch_status);

		// 65. Patch017.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2019/02/02", patch_status);

		// 65. Patch018.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2019/02/02", patch_status);

		// 65. Patch019.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2019/02/02", patch_status);

		// 65. Patch020.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2019/02/02", patch_status);

		// 65. Patch021.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2019/02/02", patch_status);

		// 65. Patch023.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2019/02/02", patch_status);

		// 65. Patch024.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2019/02/02", patch_status);

		// 65. Patch025.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2019/02/02", patch_status);

		// 65. Patch026.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2019/02/02", patch_status);

		// 65. Patch027.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2019/02/02", patch_status);

		// 65. Patch028.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2019/02/02", patch_status);

		// 65. Patch029.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2019/02/02", patch_status);

		// 65. Patch030.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2019/02/02", patch_status);

		// 65. Patch031.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2019/02/02", patch_status);

		// 65. Patch032.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2019/02/02", patch_status);

		// 65. Patch033.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2019/02/02", patch_status);

		// 65. Patch034.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2019/02/02", patch_status);

		// 65. Patch035.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2019/02/02", patch_status);

		// 65. Patch036.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2019/02/02", patch_status);

		// 65. Patch037.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2019/02/02", patch_status);

		// 65. Patch038.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2019/02/02", patch_status);

		// 65. Patch039.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2019/02/02", patch_status);

		// 65. Patch040.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2019/02/02", patch_status);

		// 65. Patch042.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2019/02/02", patch_status);

		// 65. Patch043.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2019/02/02", patch_status);

		// 65. Patch044.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2019/02/02", patch_status);

		// 65. Patch045.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2019/02/02", patch_status);

		// 65. Patch046.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", "2019/02/02", patch_status);

		// 65. Patch047.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", "2019/02/02", patch_status);

		// 65. Patch048.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", "2019/02/02", patch_status);

		// 65. Patch049.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", "2019/02/02", patch_status);

		// 65. Patch050.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", "2019/02/02", patch_status);

		// 65. Patch051.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", "2019/02/02", patch_status);

		// 65. Patch052.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", "2019/02/02", patch_status);

		// 65. Patch053.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", "2019/02/02", patch_status);

		// 65. Patch054.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", "2019/02/02", patch_status);

		// 65. Patch055.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", "2019/02/02", patch_status);

		// 65. Patch056.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", "2019/02/02", patch_status);

		// 65. Patch057.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", "2019/02/02", patch_status);

		// 65. Patch058.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", "2019/02/02", patch_status);

		// 65. Patch059.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", "2019/02/02", patch_status);

		// 65. Patch061.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", "2019/02/02", patch_status);

		// 65. Patch062.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", "2019/02/02", patch_status);

		// 65. Patch063.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", "2019/02/02", patch_status);

		// 65. Patch064.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", "2019/02/02", patch_status);

		// 65. RemoveFile$File_info.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2019/02/02", patch_status);

		// 65. RemoveFile.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2019/02/02", patch_status);

		// 65. Version.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2019/02/02", patch_status);

		// 65. DeleteDirectory$Dirpath.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2019/02/02", patch_status);

		// 65. RemoveFile$File_info.class
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2019/02/02", patch_status);

		// --------------
		// CLASSES FOLDER
		// --------------

		// 65. EndpointFilterQuadByteBigEndianLength.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2019/02/02", patch_status);
	
		// 65. QuadByteBigEndianLengthSap.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2019/02/02", patch_status);
		
		// 65. QuadByteBigEndianLengthSapFactory$Config.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2019/02/02", patch_status);
		
		// 65. QuadByteBigEndianLengthSapFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2019/02/02", patch_status);
		
		// 65. TPDUEndpointFilter.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class", "2019/02/02", patch_status);

		// 65. TPDUSapFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class", "2019/02/02", patch_status);
		
		// 65. QuadByteBigEndianLengthSapFactory$Config.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2019/02/02", patch_status);
		
		// 65. ABackingTableImpl.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2019/02/02", patch_status);
		
		// 65. Column$TypeModifier.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2019/02/02", patch_status);
		
		// 65. Column.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2019/02/02", patch_status);
		
		// 65. DB2GenericBackingTableImpl.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2019/02/02", patch_status);
		
		// 65. LazyCache$LazyCacheCleaner.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2019/02/02", patch_status);
		
		// 65. LazyCache.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2019/02/02", patch_status);
		
		// 65. LazyCacheBackingTableDescription.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2019/02/02", patch_status);
		
		// 65. SQLServerBackingTableImpl.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2019/02/02", patch_status);
		
		// 65. Column$TypeModifier.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2019/02/02", patch_status);
		
		// 65. LazyCache$LazyCacheCleaner.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2019/02/02", patch_status);
		
		// 65. CountryHelper.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2019/02/02", patch_status);
		
		// 65. CountryInfo.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2019/02/02", patch_status);
		
		// 65. CurrencyHelper.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2019/02/02", patch_status);
		
		// 65. CurrencyInfo.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2019/02/02", patch_status);
		
		// 65. DatabaseHelper.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2019/02/02", patch_status);
		
		// 65. EComSecurity$AuthDataTypes.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2019/02/02", patch_status);
		
		// 65. EComSecurity$Eci.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2019/02/02", patch_status);
		
		// 65. EComSecurity$Field.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2019/02/02", patch_status);

		// 65. EComSecurity.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", "2019/02/02", patch_status);
		
		// 65. EnvironmentInfo.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2019/02/02", patch_status);
		
		// 65. IRPHashUtils.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", "2019/02/02", patch_status);
		
		// 65. IRPSecurityUtils.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2019/02/02", patch_status);
		
		// 65. IRPXmlUtils.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2019/02/02", patch_status);
		
		// 65. MessageHelper$PrivBit.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2019/02/02", patch_status);
		
		// 65. MessageHelper$TranType.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2019/02/02", patch_status);
		
		// 65. MessageHelper.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2019/02/02", patch_status);
		
		// 65. TcpAddress.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class", "2019/02/02", patch_status);
		
		// 65. TpduUtils$ETpduOperationIndicator.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", "2019/02/02", patch_status);
		
		// 65. TpduUtils.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class", "2019/02/02", patch_status);
		
		// 65. XMLDataHelper$StructuredDataKeys.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2019/02/02", patch_status);
		
		// 65. XMLDataHelper$SubTags.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2019/02/02", patch_status);
		
		// 65. XMLDataHelper.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2019/02/02", patch_status);
		
		// 65. EComSecurity$AuthDataTypes.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2019/02/02", patch_status);
		
		// 65. EComSecurity$Eci.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2019/02/02", patch_status);
		
		// 65. EComSecurity$Field.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2019/02/02", patch_status);
		
		// 65. MessageHelper$PrivBit.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2019/02/02", patch_status);
		
		// 65. MessageHelper$TranType.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2019/02/02", patch_status);
		
		// 65. TpduUtils$ETpduOperationIndicator.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", "2019/02/02", patch_status);
		
		// 65. XMLDataHelper$StructuredDataKeys.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2019/02/02", patch_status);
		
		// 65. XMLDataHelper$SubTags.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2019/02/02", patch_status);
		
		// 65. IccDataIntegrationDriver.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2019/02/02", patch_status);
		
		// 65. PinAtPosIntegrationDriver$AuthorizationProfile.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2019/02/02", patch_status);
		
		// 65. PinAtPosIntegrationDriver$CountryCode.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2019/02/02", patch_status);
		
		// 65. PinAtPosIntegrationDriver$ExtendedResponseCode.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2019/02/02", patch_status);
		
		// 65. PinAtPosIntegrationDriver$IRPProperties.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2019/02/02", patch_status);
		
		// 65. PinAtPosIntegrationDriver$ResponseCode.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2019/02/02", patch_status);
		
		// 65. PinAtPosIntegrationDriver.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2019/02/02", patch_status);
		
		// 65. UnlinkedRevIntegrationDriver$Constants.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2019/02/02", patch_status);
		
		// 65. UnlinkedRevIntegrationDriver$StructuredDataTags.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2019/02/02", patch_status);
		
		// 65. UnlinkedRevIntegrationDriver.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2019/02/02", patch_status);
		
		// 65. PinAtPosIntegrationDriver$AuthorizationProfile.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2019/02/02", patch_status);
		
		// 65. PinAtPosIntegrationDriver$CountryCode.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2019/02/02", patch_status);
		
		// 65. PinAtPosIntegrationDriver$ExtendedResponseCode.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2019/02/02", patch_status);
		
		// 65. PinAtPosIntegrationDriver$IRPProperties.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2019/02/02", patch_status);
		
		// 65. PinAtPosIntegrationDriver$ResponseCode.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2019/02/02", patch_status);
		
		// 65. UnlinkedRevIntegrationDriver$Constants.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2019/02/02", patch_status);
		
		// 65. UnlinkedRevIntegrationDriver$StructuredDataTags.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2019/02/02", patch_status);
		
		// ----------------
		// XML - LIBRARIES
		// ----------------
		 
		// 65. ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2019/02/02", patch_status);
		
		// 65. TokenData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2019/02/02", patch_status);
		
		// 65. TokenSubTag.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2019/02/02", patch_status);
		
		// 65. tokensensitive\ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2019/02/02", patch_status);
		
		// 65. tokensensitive\TokenSensitive.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2019/02/02", patch_status);
		
		// 65. tokensensitive\TokenSensitiveData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2019/02/02", patch_status);
		
		// 65. installmentpaymentdata\Installment.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2019/02/02", patch_status);
		
		// 65. installmentpaymentdata\InstallmentPaymentData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2019/02/02", patch_status);
		
		// 65. installmentpaymentdata\ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2019/02/02", patch_status);
		
		// 65. additionalemvtags\AdditionalEmvTags.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2019/02/02", patch_status);
		
		// 65. additionalemvtags\EmvTag.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2019/02/02", patch_status);
		
		// 65. additionalemvtags\ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2019/02/02", patch_status);
		
		// 65. protectbuy\ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2019/02/02", patch_status);
		
		// 65. protectbuy\ProtectBuy.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2019/02/02", patch_status);
		
		// 65. moneysenddata\DigitalAccountInformation.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", "2019/02/02", patch_status);
		
		// 65. moneysenddata\MoneySendData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2019/02/02", patch_status);
		
		// 65. moneysenddata\MoneySendSubTag.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2019/02/02", patch_status);
		
		// 65. moneysenddata\MoneyTransferReceiverData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2019/02/02", patch_status);
		
		// 65. moneysenddata\MoneyTransferSenderData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2019/02/02", patch_status);
		
		// 65. moneysenddata\ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2019/02/02", patch_status);
		
		// 65. moneysenddata\TranSpecificData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2019/02/02", patch_status);
		
		// 65. moneysendsensitive\MoneySendSensitive.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2019/02/02", patch_status);
		
		// 65. moneysendsensitive\MoneySendSensitiveData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2019/02/02", patch_status);
		
		// 65. moneysendsensitive\ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2019/02/02", patch_status);

		// 65. giftcardinfo\GiftCard.class
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2019/02/02", patch_status);

		// 65. giftcardinfo\GiftCardData.class
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2019/02/02", patch_status);

		// 65. giftcardinfo\GiftData.class
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2019/02/02", patch_status);

		// 65. giftcardinfo\ObjectFactory.class
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2019/02/02", patch_status);

		// --------------------------
		// 65. walletproviderinfo\ObjectFactory.class
		// --------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2019/02/02", patch_status);

		// --------------------------
		// 65. walletproviderinfo\WalletProviderData.class
		// --------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2019/02/02", patch_status);

		// --------------------------
		// 65. devicedata\DeviceData.class
		// --------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2019/02/02", patch_status);

		// --------------------------
		// 65. devicedata\ObjectFactory.class
		// --------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2019/02/02", patch_status);

		// 65. realtimesubstantiation\ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2019/02/02", patch_status);

		// 65. realtimesubstantiation\RealtimeSubstantiation$HealthcareAmount.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/02/02", patch_status);

		// 65. realtimesubstantiation\RealtimeSubstantiation.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2019/02/02", patch_status);

		// 65. realtimesubstantiation\RealtimeSubstantiation$HealthcareAmount.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/02/02", patch_status);
        
		// ----------------------------
		// 65. debtrepayment\DebtRepayment.class
		// ----------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", "2019/02/02", patch_status);

		// ----------------------------
		// 65. debtrepayment\ObjectFactory.class
		// ----------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", "2019/02/02", patch_status);

		// ----------------------------
		// 65. debtrepaysensitive\DebtRepaySensitive.class
		// ----------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", "2019/02/02", patch_status);

		// ----------------------------
		// 65. debtrepaysensitive\DebtRepaySensitiveData.class
		// ----------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", "2019/02/02", patch_status);

		// ----------------------------
		// 65. debtrepaysensitive\ObjectFactory.class
		// ----------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", "2019/02/02", patch_status);
        
		// --------------------------
		// 65. ecomsecuritydata\EComSecurityData.class
		// --------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", "2019/02/02", patch_status);

		// --------------------------
		// 65. ecomsecuritydata\ObjectFactory.class
		// --------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", "2019/02/02", patch_status);

		// --------------------------
		// 65. ecomsecuritydata\SecurityInfo.class
		// --------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", "2019/02/02", patch_status);

		// -------
		// EMV
		// -------
		
		// 65. Tag.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2019/02/02", patch_status);
		
		// 65. TagICC$Format.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2019/02/02", patch_status);
		
		// 65. TagICC.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2019/02/02", patch_status);
		
		// 65. Tlv.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2019/02/02", patch_status);
		
		// 65. TlvICC$StructuredDataTag.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2019/02/02", patch_status);
		
		// 65. TlvICC.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2019/02/02", patch_status);

		// 65. XEmvUnableToExtract.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2019/02/02", patch_status);

		// 65. TagICC$Format.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2019/02/02", patch_status);
		
		// 65. TlvICC$StructuredDataTag.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2019/02/02", patch_status);

		// 65. ErrorExtractingTlvField.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2019/02/02", patch_status);

		// 65. InvalidTableName.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2019/02/02", patch_status);

		// 65. PinVerificationFailed.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2019/02/02", patch_status);

		// 65. ResponseMessageSuppressed.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2019/02/02", patch_status);

		// --------------------------
		// 65. recurringpaymentdetail\ObjectFactory.class
		// --------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", "2019/02/02", patch_status);

		// --------------------------
		// 65. recurringpaymentdetail\RecurringPaymentDetail.class
		// --------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class", "2019/02/02", patch_status);

		// --------------------------
		// 65. airlineitinerarydata\*.class
		// --------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class", "2019/02/02", patch_status);
		// The wildcard in the header above is only text in a comment. Each file in the airline
		// itinerary folder is named by its own call, and this line and the three after it cover
		// the rest of that folder. A file added to that folder is checked only if it gets its own
		// call here.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class", "2019/02/02", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class", "2019/02/02", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", "2019/02/02", patch_status);
		// Like every other entry, this repeats the date literal in its own call instead of reading
		// a shared constant. Changing the expected date means editing each call separately, and a
		// file that must carry a different date needs only its own literal changed.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class", "2019/02/02", patch_status);

		// 65. extendedtelecheckdata\ExtendedTeleCheckData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class", "2019/02/02", patch_status);

		// 65. extendedtelecheckdata\ObjectFactory.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class", "2019/02/02", patch_status);

		// 65. extendedtelecheckdata\TeleCheckData.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class", "2019/02/02", patch_status);

		// --------------------------
		// 65. brazilmaestrodata\BrazilMaestroData.class
		// --------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class", "2019/02/02", patch_status);

		// --------------------------
		// 65. brazilmaestrodata\ObjectFactory.class
		// --------------------------
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class", "2019/02/02", patch_status);

		// 65. PinVerificationFailed.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2019/02/02", patch_status);

		// 65. ResponseMessageSuppressed.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2019/02/02", patch_status);

		// 65. InvalidTableName.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2019/02/02", patch_status);

		// 65. ErrorExtractingTlvField.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2019/02/02", patch_status);

		// 65. Patch065.class
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", "2019/02/02", patch_status);

		// 65. ug_irp.chm
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2019/02/02", patch_status);

		// 65. messages.dll
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2019/02/02", patch_status);

		// 65. EventDescriptions.properties
		checkFileDate
			(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				"2019/02/02",
				patch_status
			);

		// 65. EventDescriptions_en.properties
		checkFileDate
			(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				"2019/02/02",
				patch_status
			);

		// 65. EventDescriptions.properties
		checkFileDate
			(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				"2019/02/02",
				patch_status
			);

		// 65. EventDescriptions_en.properties
		checkFileDate
			(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				"2019/02/02",
				patch_status
			);

		// 65. messages.dll
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2019/02/02", patch_status);

		// The return values of the checks are never read, so this method has no branch and no
		// early exit of its own. Every call above runs in sequence, and what they record reaches
		// the caller only through this one status object.
		return (patch_status);
	}
	
	//---------------------------------------------------------------------------------------
	protected String getDescription()
	//---------------------------------------------------------------------------------------
	{
		// A fixed literal returned on every call. It does not depend on the checks in doValidation
		// or on any state of the object, so it can be read before or after validation with the
		// same result.
		return ("POST-29382: Support of Continuous Processing");
	}
	
	//---------------------------------------------------------------------------------------
	protected String getVersionString()
	//---------------------------------------------------------------------------------------
	{
		// A fixed literal returned on every call. Its patch-number group matches the 65 in the
		// class name and in the labels of the comments above, so if either changes, the other
		// should be changed to match.
		return ("v5.0.00.065.722625");
	}
}

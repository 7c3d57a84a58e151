/*
 * Describes a maintenance patch to the APatch framework. The constructor registers one ClassData
 * entry for VisaBase12.class under basePath. The overridden hooks supply a description, a version
 * string and a validation result.
 */
package belvidor.realtime.visabase12.patch;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch241 extends APatch{
	private final String basePath = "%POSTILIONDIR%\\customer\\java\\classes\\postilion\\realtime\\visabase12";
	
	private List<ClassData> classDataList = new ArrayList<ClassData>();
	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
	
	public Patch241() {
		// An IOException here is only printed and construction continues, so the ClassData entry
		// below is still added.
		try {
			loadClassesData(basePath);
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
		ClassData classData = new ClassData();
		
		classData.setClassName("VisaBase12.class");
		classData.setPath(basePath);
		classData.setLastUpdate("2020/02/14");
		this.classDataList.add(classData);
	}

	/**
	 * Currently does nothing; the class data is set in the constructor.
	 * 
	 * @param filePath is the base path
	 * @throws IOException
	 */
	public void loadClassesData(String filePath) throws IOException {
	}
	
	protected PatchStatus doValidation()
	{
		// A fresh PatchStatus is returned without any checks being run.
		PatchStatus patch_status = new PatchStatus();
		return patch_status;
	}
	
	protected String getDescription()
	{
		return "Mapeo e campo 48 ppara visa cuotas";
	}

	protected String getVersionString()
	{
		return "v1.0.00.001.001";
	}

}

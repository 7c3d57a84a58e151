package belvidor.realtime.visabase12.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import belvidor.realtime.visabase12.utils.Util;

/**
 * Clase que lee archivos excel con estructuras definidas para ser enviadas al switch
 */
public class ReadFileService {
    static final Logger logger = LogManager.getLogger(ReadFileService.class);
    /**
     * Lee el archivo excel y convierte cada fila de datos en un json
     * @param filePath ruta del archivo a leer
     * @return lista con json de los dato
     */
    public ArrayList<JsonNode> readFileMessageExcel(String filePath) {
        try {
            FileInputStream fis = new FileInputStream(filePath);
            Workbook workbook = new XSSFWorkbook(fis);

            int numberOfSheets = workbook.getNumberOfSheets();

            // Crear un objeto para almacenar todos los datos de las hojas
            ArrayList<JsonNode> data = new ArrayList<>();
            // A failure in one sheet is logged and the rows already collected from earlier sheets
            // are kept.
            for (int i = 0; i < numberOfSheets; i++) {

                try {

                    Sheet sheet = workbook.getSheetAt(i);
                    String sheetName = sheet.getSheetName();
                    logger.debug("Transaction in process: " + sheetName + " ");
                    Iterator<Row> iterator = sheet.iterator();

                    ArrayList<String> types = new ArrayList<>();
                    if (iterator.hasNext()) {
                        Row typesRow = iterator.next();
                        for (Cell cell : typesRow) {
                            types.add(Util.cellsToString(cell));
                        }
                    }

                    ArrayList<String> fields = new ArrayList<>();
                    if (iterator.hasNext()) {
                        Row headerRow = iterator.next();
                        for (Cell cell : headerRow) {
                            fields.add(Util.cellsToString(cell));
                        }
                    }
                    // Colocar los valores en la lista
                    ObjectMapper mapper = new ObjectMapper();
                    while (iterator.hasNext()) {
                        Row currentRow = iterator.next();
                        ObjectNode jsonObject = mapper.createObjectNode();
                        ObjectNode header = mapper.createObjectNode();
                        // Cells are visited only where they exist, so cellIndex is taken from
                        // each cell's column to keep values on their own field names.
                        for (Cell cell : currentRow) {
                            int cellIndex = cell.getColumnIndex();
                            if (cellIndex == 0) {
                                continue;
                            }
                            // A data row longer than the types or names row throws and ends that
                            // sheet.
                            String type = types.get(cellIndex);
                            String key = fields.get(cellIndex);
                            // Columns typed "header" go into a nested object that buildMessage
                            // reads as the message header.
                            if (type.equalsIgnoreCase("header")) {
                                header.put(key, Util.cellsToString(cell));
                            } else {
                                jsonObject.put(key, Util.cellsToString(cell));
                            }
                        }
                        if (!header.isEmpty()) {
                            jsonObject.set("header", header);
                        }
                        // Rows holding only the first column yield no JSON and are dropped.
                        if (!jsonObject.isEmpty()) {
                            data.add(jsonObject);
                        }
                    }

                } catch (Exception e) {
                    logger.error("Error en Hoja : " + i);
                    logger.error(e.getMessage());
                }
            }
            // Cerrar los recursos
            workbook.close();
            fis.close();
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}

package belvidor.realtime.visabase12.utils;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;

import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.visabase12.Iso8583Base1Novo;

/**
 * Utilidades del inyector: argumentos, tramas con cabecera de 2 bytes y celdas del libro.
 */
public class Util {

    private static final int HEADER_LENGTH = 2;

    /**
     * Busca un argumento opcional "nombre=valor" despues de archivo, host y puerto.
     *
     * @return el valor, o null si el argumento no esta
     */
    public static String findToArguments(String[] args, String name) {
        // Indexes 0 to 2 are file, host and port, and are never taken as options. The name match
        // ignores case, and the first match wins.
        for (int i = 3; i < args.length; i++) {
            int index = args[i].indexOf('=');
            // index > 0 skips an argument that starts with '='. "timeout=" gives the empty string,
            // not null.
            if (index > 0 && args[i].substring(0, index).equalsIgnoreCase(name)) {
                return args[i].substring(index + 1);
            }
        }
        return null;
    }

    /**
     * Antepone a los datos su largo en 2 bytes big-endian.
     */
    public static byte[] new2byteHeaderPacket(byte[] data) {
        byte[] buf = new byte[data.length + HEADER_LENGTH];
        // A length of 300 gives the header bytes 0x01 0x2C. Only the low 16 bits of the length are
        // written.
        buf[0] = (byte) ((data.length >> 8) & 0xFF);
        buf[1] = (byte) (data.length & 0xFF);
        System.arraycopy(data, 0, buf, HEADER_LENGTH, data.length);
        return buf;
    }

    /**
     * Lee la respuesta: el largo de los 2 primeros bytes dice cuantos bytes siguen del mensaje.
     */
    public static Iso8583Base1Novo convertStringToIso8583Base(byte[] data) throws XBelvidor {
        // Bytes past 2 + length are ignored. Fewer than that make arraycopy throw.
        int length = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        byte[] msg = new byte[length];
        System.arraycopy(data, HEADER_LENGTH, msg, 0, length);
        Iso8583Base1Novo base1Novo = new Iso8583Base1Novo();
        base1Novo.fromMsg(msg, 0);
        return base1Novo;
    }

    /**
     * El texto que muestra la celda (los numeros enteros sin decimales).
     */
    public static String cellsToString(Cell cell) {
        return new DataFormatter().formatCellValue(cell);
    }
}

/*
 * Configuration window that collects a timeout, a host, a port and the path of an xlsx file. The
 * file path can only be set through the file chooser button. Pressing Guardar runs validateFields,
 * which checks the fields in a fixed order and stops at the first failure with a dialog. When
 * every check passes, the window closes, the four texts are copied into static fields of
 * JframeVisaInjector, and that frame is then opened on the event thread. The static fields have to
 * be set before that frame is built, which is why the copy comes before the invokeLater call.
 */
package belvidor.realtime.visabase12;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JframeVisaInjectorConfig extends JFrame {

    private static final long serialVersionUID = 1L;

    public static final Logger log = LogManager.getLogger(JframeVisaInjectorConfig.class);
    public static final String LETRA = "Tahoma";
    /**
     * Text put in the file field after a cancelled or wrong selection; validateFields rejects it
     * as if the field were empty.
     */
    public static final String FILE_NULL = "Archivo No Seleccionado";
    public static final String INFORMATION = "Information";

    private JPanel contentPane;
    private JTextField textFieldHost;
    private JTextField textFieldPort;
    private JTextField textFieldFile;
    private JTextField textFieldTimeOut;

    /**
     * Opens the configuration window.
     */
    public static void main(String[] args) {
        // Builds and shows the window on the Swing event thread rather than on the main thread.
        EventQueue.invokeLater(() -> new JframeVisaInjectorConfig().setVisible(true));
    }

    public JframeVisaInjectorConfig() {
        setTitle("Visa Injector Configuracion");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setBounds(100, 100, 447, 354);
        contentPane = new JPanel();
        contentPane.setBackground(new Color(255, 255, 255));
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        contentPane.setLayout(null);

        JLabel lblHost = new JLabel("Host:");
        lblHost.setFont(new Font(LETRA, Font.BOLD, 12));
        lblHost.setBounds(10, 107, 82, 13);
        contentPane.add(lblHost);

        textFieldHost = new JTextField();
        textFieldHost.setToolTipText("Dominio o IP");
        textFieldHost.setText("127.0.0.0");
        textFieldHost.setBounds(117, 104, 168, 19);
        contentPane.add(textFieldHost);
        textFieldHost.setColumns(10);

        JLabel lblPort = new JLabel("Puerto:");
        lblPort.setFont(new Font(LETRA, Font.BOLD, 12));
        lblPort.setBounds(10, 140, 82, 13);
        contentPane.add(lblPort);

        textFieldPort = new JTextField();
        textFieldPort.setToolTipText("Puerto Interface");
        textFieldPort.setText("8080");
        textFieldPort.setBounds(117, 138, 168, 19);
        contentPane.add(textFieldPort);
        textFieldPort.setColumns(10);

        JLabel lblFile = new JLabel("Archivo:");
        lblFile.setFont(new Font(LETRA, Font.BOLD, 12));
        lblFile.setBounds(10, 175, 82, 13);
        contentPane.add(lblFile);

        textFieldFile = new JTextField();
        textFieldFile.setToolTipText("Ruta del archivo xlsx");
        // The field is neither editable nor enabled, so the chooser's action listener is the only
        // way its text changes.
        textFieldFile.setEditable(false);
        textFieldFile.setEnabled(false);
        textFieldFile.setBounds(117, 173, 168, 19);
        contentPane.add(textFieldFile);
        textFieldFile.setColumns(10);

        JButton btnArchivo = new JButton("Seleccionar");
        btnArchivo.addActionListener(e -> {
            JFileChooser jfc = new JFileChooser();
            int userChoice = jfc.showOpenDialog(this);

            if (userChoice == JFileChooser.APPROVE_OPTION) {
                var selectedFile = jfc.getSelectedFile();
                // The match is case-sensitive, so "data.xlsx" is accepted while "data.XLSX" is
                // rejected and the field is reset to FILE_NULL.
                if (isValidExtension(selectedFile.getName(), "xlsx")) {
                    textFieldFile.setText(selectedFile.getPath());
                } else {
                    textFieldFile.setText(FILE_NULL);
                    JOptionPane.showMessageDialog(null, "Seleccione un archivo xlsx", INFORMATION, JOptionPane.INFORMATION_MESSAGE);
                }
            }

            // The dialog's close button also returns CANCEL_OPTION and lands here. An ERROR_OPTION
            // result matches neither branch and leaves the field as it was.
            if (userChoice == JFileChooser.CANCEL_OPTION) {
                textFieldFile.setText(FILE_NULL);
            }
        });
        btnArchivo.setBounds(308, 172, 102, 21);
        contentPane.add(btnArchivo);

        JLabel lblTitulo = new JLabel("Configuracion");
        lblTitulo.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitulo.setFont(new Font(LETRA, Font.BOLD, 12));
        lblTitulo.setBounds(95, 10, 229, 13);
        contentPane.add(lblTitulo);

        JButton btnGuardar = new JButton("Guardar");
        btnGuardar.addActionListener(e -> {
            validateFields();
        });
        btnGuardar.setBounds(183, 232, 85, 21);
        contentPane.add(btnGuardar);

        JLabel lblTimeout = new JLabel("TimeOut:");
        lblTimeout.setFont(new Font(LETRA, Font.BOLD, 12));
        lblTimeout.setBounds(10, 73, 82, 13);
        contentPane.add(lblTimeout);

        textFieldTimeOut = new JTextField();
        textFieldTimeOut.setToolTipText("Milisegundos");
        textFieldTimeOut.setText("10000");
        textFieldTimeOut.setBounds(117, 71, 168, 19);
        contentPane.add(textFieldTimeOut);
        textFieldTimeOut.setColumns(10);
    }

    /**
     * Checks timeout, then host, then port, then file; the first failure shows a dialog and
     * returns. The numeric checks only need Integer.parseInt to succeed: "-5" passes, while "10.5"
     * and "3000000000" (above 2147483647) fail. Host is only checked for emptiness, so a host made
     * only of spaces gets through.
     */
    public void validateFields() {
        if (textFieldTimeOut.getText().isEmpty()) {
            JOptionPane.showMessageDialog(null, "El campo TimeOut es requerido",  INFORMATION,JOptionPane.INFORMATION_MESSAGE);
            return;
        } else {
            try {
                Integer.parseInt(textFieldTimeOut.getText());
            } catch (NumberFormatException ex) {
                JOptionPane.showMessageDialog(null, "El campo TimeOut debe ser numerico",INFORMATION,JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        if (textFieldHost.getText().isEmpty()) {
            JOptionPane.showMessageDialog(null, "El campo host es requerido",INFORMATION,JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        if (textFieldPort.getText().isEmpty()) {
            JOptionPane.showMessageDialog(null, "El campo puerto es requerido",INFORMATION,JOptionPane.INFORMATION_MESSAGE);
            return;
        } else {
            try {
                Integer.parseInt(textFieldPort.getText());
            } catch (NumberFormatException ex) {
                JOptionPane.showMessageDialog(null, "El campo puerto debe ser numerico",INFORMATION,JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }

        // The file text is either empty (no selection made yet) or FILE_NULL (the last selection
        // was cancelled or wrong); both count as missing.
        if (textFieldFile.getText().isEmpty() || textFieldFile.getText().equals(FILE_NULL)) {
            JOptionPane.showMessageDialog(null, "Seleccione un archivo de configuracion",INFORMATION,JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // The text fields keep their content after dispose, so they can still be read on the
        // following lines.
        dispose();
        JframeVisaInjector.timeout = textFieldTimeOut.getText();
        JframeVisaInjector.host = textFieldHost.getText();
        JframeVisaInjector.port = textFieldPort.getText();
        JframeVisaInjector.file = textFieldFile.getText();
        // The static fields are assigned before this task is queued, so the new frame's
        // constructor already sees the values.
        EventQueue.invokeLater(() -> {
            JframeVisaInjector frame = new JframeVisaInjector();
            frame.setVisible(true);
        });
    }

    /**
     * Returns the text after the last dot only when that dot is neither the first nor the last
     * character: "a.xlsx" gives "xlsx", while ".config" and "file." both give "".
     */
    public String getFileExtension(String fileName) {
        String extension = "";
        int index = fileName.lastIndexOf('.');

        if (index > 0 && index < fileName.length() - 1) {
            extension = fileName.substring(index + 1);
        }
        log.info("File extension: {}", extension);
        return extension;
    }

    public boolean isValidExtension(String fileName, String extension) {
        // Pattern.quote makes each character of the extension literal, and "$" anchors it at the
        // end: "r.xlsx" matches, "r.xlsx.bak" does not. A null name gives false instead of
        // throwing.
        String regex = ".*\\." + Pattern.quote(extension) + "$";
        return fileName != null && fileName.matches(regex);
    }

    public boolean validarCampos() {
        return false;
    }
}

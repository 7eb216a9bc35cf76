package backend;

// Stand-in for the app's REST backend, which can't be had: draws the files it serves (labelled PNG
// images, a small PDF per handout, QR codes) so every path it hands out has real bytes behind it.

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

class Images {
    static byte[] png(String label, String color, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, h / 10)));
        g.drawString(label == null ? "" : label, w / 20, h / 2);
        g.dispose();
        return write(img);
    }

    static byte[] qr(String text, int size) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            return write(img);
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /** The file server's resized copy for a path suffix like "@400w_300h.png"; null if the source is no image. */
    static byte[] resized(byte[] src, String suffix) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("@(\\d+)w_(\\d+)h").matcher(suffix);
        try {
            BufferedImage in = src == null || !m.find() ? null : ImageIO.read(new java.io.ByteArrayInputStream(src));
            if (in == null) return null;
            BufferedImage out = new BufferedImage(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.drawImage(in, 0, 0, out.getWidth(), out.getHeight(), null);
            g.dispose();
            return write(out);
        } catch (java.io.IOException e) { return null; }
    }

    private static byte[] write(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /** A minimal PDF with one page per handout page, each naming the handout and page. */
    static byte[] pdf(String name, int pages) {
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int n = 3 + 2 * pages;
        int[] off = new int[n + 1];
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(4 + 2 * i).append(" 0 R ");
        String[] objs = new String[n + 1];
        objs[1] = "<< /Type /Catalog /Pages 2 0 R >>";
        objs[2] = "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>";
        objs[3] = "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>";
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 36 Tf 72 500 Td (" + name + " " + (i + 1) + "/" + pages + ") Tj ET";
            objs[4 + 2 * i] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 792 612] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>";
            objs[5 + 2 * i] = "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream";
        }
        for (int i = 1; i <= n; i++) {
            off[i] = sb.length();
            sb.append(i).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(n + 1).append("\n0000000000 65535 f \n");
        for (int i = 1; i <= n; i++) sb.append(String.format("%010d 00000 n \n", off[i]));
        sb.append("trailer\n<< /Size ").append(n + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        try { return sb.toString().getBytes("ISO-8859-1"); } catch (Exception e) { throw new RuntimeException(e); }
    }
}

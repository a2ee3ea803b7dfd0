// Stands in for the app's servers (see AppServer): the resource packages the app downloads and
// unpacks (gravity wallpaper layers, theme packages, widget templates, desk pets). Each package is
// described in stubs/server/data/packages.json as file name -> content and is zipped when asked
// for at /pack/<name>.zip. A content is a placeholder image "#RRGGBB WxH" (one solid colour, written
// in the format the file name's extension names: png, jpg or gif; "#AARRGGBB WxH" gives a png as
// see-through as its alpha), "media:<file>" (a file of
// stubs/server/data/media) or a JSON value (written as it stands, for config.json and the like).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Packages {
    private final Store s;

    Packages(Store s) {
        this.s = s;
    }

    void register(Map<String, AppServer.Handler> m) {
        m.put("/pack/*", r -> {
            String name = r.path.substring("/pack/".length());
            if (name.endsWith(".zip")) name = name.substring(0, name.length() - 4);
            JsonObject pack = s.packages.has(name) ? s.packages.getAsJsonObject(name) : null;
            if (pack == null) throw new AppServer.Raw(404, "text/plain", "no such package".getBytes(StandardCharsets.UTF_8));
            throw new AppServer.Raw(200, "application/zip", zip(pack));
        });
    }

    private byte[] zip(JsonObject pack) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            for (Map.Entry<String, JsonElement> e : pack.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(content(e.getKey(), e.getValue()));
                z.closeEntry();
            }
        }
        return b.toByteArray();
    }

    private byte[] content(String file, JsonElement v) throws IOException {
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
            String text = v.getAsString();
            if (text.matches("#([0-9A-Fa-f]{2})?[0-9A-Fa-f]{6} \\d+x\\d+")) return image(file, text);
            if (text.startsWith("media:")) return Files.readAllBytes(s.dir.resolve("media").resolve(text.substring(6)));
            return s.out(v).getAsString().getBytes(StandardCharsets.UTF_8);
        }
        return s.out(v).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A placeholder picture of one solid colour, "#RRGGBB WxH" or "#AARRGGBB WxH" (png), in the format of the file's extension. */
    static byte[] image(String file, String spec) throws IOException {
        String colour = spec.substring(1, spec.indexOf(' '));
        int rgb = (int) Long.parseLong(colour, 16);
        boolean alpha = colour.length() == 8;
        String[] size = spec.substring(spec.indexOf(' ') + 1).split("x");
        int w = Integer.parseInt(size[0]);
        int h = Integer.parseInt(size[1]);
        String ext = file.substring(file.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String format = ext.equals("jpg") || ext.equals("jpeg") ? "jpg" : ext.equals("gif") ? "gif" : "png";
        BufferedImage img;
        if (format.equals("gif")) {
            byte[] r = {(byte) (rgb >> 16)};
            byte[] g = {(byte) (rgb >> 8)};
            byte[] bl = {(byte) rgb};
            img = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_INDEXED, new IndexColorModel(1, 1, r, g, bl));
        } else {
            img = new BufferedImage(w, h, alpha && format.equals("png") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }
}

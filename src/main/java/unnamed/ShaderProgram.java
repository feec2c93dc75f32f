/*
 * Holds the GLSL source pair of a shader program and lazily builds the shared default programs.
 * Each of textured(), colored() and coloredTextured() is synchronized on the class, so the first
 * caller creates the instance and every later caller, on any thread, gets the same object. The
 * three public static fields are plain mutable statics that this class never fills. Every default
 * vertex shader multiplies a_position by u_modelViewProjectionMatrix and passes its other
 * attributes through to the fragment shader as varyings.
 */
package unnamed;

/**
 * A shader program: its vertex and fragment sources and kind, and whether it is compiled. The
 * default programs are made on first use and shared: texturedUniformColor, textureSelect and
 * interpolatedTextureSelect by their loader, the others by textured(), colored() and coloredTextured().
 */
public class ShaderProgram {
    public static ShaderProgram texturedUniformColor;
    public static ShaderProgram textureSelect;
    public static ShaderProgram interpolatedTextureSelect;
    private static ShaderProgram textured;
    private static ShaderProgram colored;
    private static ShaderProgram coloredTextured;

    /**
     * Vertex source for textured(): copies the texture coordinates into v_textureCoordinates,
     * which its fragment shader samples from u_texture_0.
     */
    private static final String TEXTURED_VERTEX = "uniform mat4 u_modelViewProjectionMatrix;\n"
            + "attribute vec4 a_position;\nattribute vec2 a_textureCoordinates;\n"
            + "varying vec2 v_textureCoordinates;\nvoid main() {\n"
            + "\tv_textureCoordinates = a_textureCoordinates;\n"
            + "\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}";

    public final String vertexShader;
    public final String fragmentShader;
    /**
     * Tag set by each factory: textured() uses 3, colored() uses 0 and coloredTextured() uses 1.
     */
    public final int kind;
    /**
     * Starts false, and this class never sets it.
     */
    public boolean compiled;

    public ShaderProgram(String vertexShader, String fragmentShader, int kind) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.kind = kind;
    }

    /** Position and texture coordinates. */
    public static synchronized ShaderProgram textured() {
        // Null until the first call; because the method is synchronized, two threads cannot each
        // create a separate copy.
        if (textured == null) {
            textured = new ShaderProgram(TEXTURED_VERTEX, "precision lowp float;\nuniform sampler2D u_texture_0;\n"
                    + "varying mediump vec2 v_textureCoordinates;\nvoid main() {\n"
                    + "\tgl_FragColor = texture2D(u_texture_0, v_textureCoordinates);\n}", 3);
        }
        return textured;
    }

    /** Position and vertex colour. */
    public static synchronized ShaderProgram colored() {
        if (colored == null) {
            // The fragment output is only the interpolated vertex colour, and no texture is
            // sampled.
            colored = new ShaderProgram("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\n"
                    + "attribute vec4 a_color;\nvarying vec4 v_color;\nvoid main() {\n\tv_color = a_color;\n"
                    + "\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}",
                    "precision lowp float;\nvarying vec4 v_color;\nvoid main() {\n\tgl_FragColor = v_color;\n}", 0);
        }
        return colored;
    }

    /** Position, vertex colour and texture coordinates. */
    public static synchronized ShaderProgram coloredTextured() {
        if (coloredTextured == null) {
            // The fragment colour is the vertex colour times the texel, so a white vertex colour
            // shows the texture unchanged.
            coloredTextured = new ShaderProgram("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\n"
                    + "attribute vec4 a_color;\nattribute vec2 a_textureCoordinates;\nvarying vec4 v_color;\n"
                    + "varying vec2 v_textureCoordinates;\nvoid main() {\n\tv_color = a_color;\n"
                    + "\tv_textureCoordinates = a_textureCoordinates;\n"
                    + "\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}",
                    "precision lowp float;\nuniform sampler2D u_texture_0;\nvarying lowp vec4 v_color;\n"
                    + "varying mediump vec2 v_textureCoordinates;\nvoid main() {\n"
                    + "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates);\n}", 1);
        }
        return coloredTextured;
    }
}

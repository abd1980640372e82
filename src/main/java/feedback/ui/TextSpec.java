/*
 * Holds three int ids for a piece of text and compares them by value.
 */
package feedback.ui;

/**
 * 文字规格配置
 * Text specification configuration
 *
 * type 文字类型标识 | Text type identifier
 * stringId 主文本字符串ID | Main text string ID
 * hintStringId 提示文本字符串ID | Hint text string ID
 */
public final class TextSpec {
    public final int type;
    public final int stringId;
    public final int hintStringId;

    public TextSpec(int type, int stringId, int hintStringId) {
        this.type = type;
        this.stringId = stringId;
        this.hintStringId = hintStringId;
    }

    /**
     * Equal only when all three fields match; another class or null gives false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextSpec)) {
            return false;
        }
        TextSpec textSpec = (TextSpec) other;
        if (this.type != textSpec.type) {
            return false;
        }
        if (this.stringId != textSpec.stringId) {
            return false;
        }
        if (this.hintStringId != textSpec.hintStringId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 between fields, so type 1, stringId 2, hintStringId 3 gives
        // (1*31+2)*31+3 = 1026. Large ids overflow int and wrap, but equal specs still get equal
        // hashes.
        return (Integer.hashCode(this.type) * 31 + Integer.hashCode(this.stringId)) * 31 + Integer.hashCode(this.hintStringId);
    }

    @Override
    public final String toString() {
        return "Data(type=" + this.type + ", stringId=" + this.stringId + ", hintStringId=" + this.hintStringId + ")";
    }
}

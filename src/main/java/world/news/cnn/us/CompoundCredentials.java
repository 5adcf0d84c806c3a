/*
 * Combines an optional token, an optional identity and a name with a run of trailing raw bytes.
 * The byte layout is token, then identity, then extra bytes, and decode and encode walk it in that
 * same order. Each step starts at the offset advanced by the previous one. getSize adds up the
 * parts to size the serialize buffer, and createKey turns the identity and token values plus the
 * name into a BasicKey. clone copies the parts so CredentialsProvider can hand out independent
 * instances.
 */
package world.news.cnn.us;

import lib.core.error.EncodingException;
import lib.core.identity.IdentityException;
import lib.core.identity.model.Identity;
import lib.core.logging.LogManager;
import lib.core.security.credential.Credential;
import lib.core.security.key.BasicKey;
import lib.core.security.key.Key;
import lib.core.token.model.Token;
import lib.core.util.ByteUtils;
import lib.core.util.ByteUtilsException;

import java.io.Serializable;

public class CompoundCredentials implements Credential, Serializable
{
    private Identity identity;
    private Token token;
    /**
     * Number of trailing bytes decode reads into data and getSize counts. It must be set through
     * setExtraLength before decode.
     */
    private int extraLength;
    /**
     * Trailing bytes that encode writes in full, whatever extraLength says.
     */
    private byte[] data;
    private String name;

    private static String[] messages;

    // The message prefixes are stored XOR-masked with a five-value key and unmasked here.
    static {
        String[] strings = new String[3];

        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 60;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 91;
                    break;
                default:
                    key = 49;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        strings[0] = new String(chars).intern();

        char[] chars1 = "".toCharArray();
        for (int i = 0; i < chars1.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 60;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 91;
                    break;
                default:
                    key = 49;
                    break;
            }
            chars1[i] = (char) (chars1[i] ^ key);
        }
        strings[1] = new String(chars1).intern();

        char[] chars2 = "".toCharArray();
        for (int i = 0; i < chars2.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 60;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 91;
                    break;
                default:
                    key = 49;
                    break;
            }
            chars2[i] = (char) (chars2[i] ^ key);
        }
        strings[2] = new String(chars2).intern();

        messages = strings;
    }

    /**
     * Token, identity and name stay null, so encode and decode handle only the trailing bytes, and
     * createKey fails with a NullPointerException.
     */
    public CompoundCredentials() {
        this.extraLength = 0;
        this.data = new byte[0];
        this.setIdentity(null);
        this.setToken(null);
        this.setName(null);
    }

    public CompoundCredentials(Identity identity, Token token, String name) {
        this.extraLength = 0;
        this.data = new byte[0];
        this.setIdentity(identity);
        this.setToken(token);
        this.setName(name);
    }

    public Identity getIdentity() {
        return this.identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Token getToken() {
        return this.token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExtraLength(int extraLength) {
        this.extraLength = extraLength;
    }

    /**
     * Sums the token size, the identity size and extraLength: 16 + 20 + 4 gives 40. A
     * ClassCastException from the identity's getSize is swallowed, so the identity then adds
     * nothing.
     */
    public int getSize() {
        int size = 0;
        if(this.getToken() != null) {
            size += this.getToken().getSize();
        }

        if(this.getIdentity() != null) {
            try {
                size += this.getIdentity().getSize();
            } catch (ClassCastException e) {
                ;
            }
        }

        size += this.extraLength;
        return size;
    }

    /**
     * Needs both identity and token to be non-null; a null in either throws a
     * NullPointerException, and an IdentityException from the value lookups reaches the caller.
     */
    public Key createKey() throws IdentityException {
        return new BasicKey(this.getIdentity().getValue(), this.getToken().getValue(), this.getName());
    }

    /**
     * A missing part takes no bytes. With off 0, a token using 16 bytes and an identity using 20,
     * the extra bytes start at 36 and the method returns 36 + extraLength. A swallowed
     * ClassCastException from the identity adds nothing to pos, so the extra bytes are then read
     * from where the identity began.
     */
    public int decode(byte[] buf, int off) throws EncodingException {
        int pos = 0;
        if(this.getToken() != null) {
            pos += this.getToken().decode(buf, off + pos);
        }

        if(this.getIdentity() != null) {
            try {
                pos += this.getIdentity().decode(buf, off + pos);
            } catch (ClassCastException e) {
                ;
            }
        }

        // A subarray failure, such as too few bytes left in buf, is rethrown with the messages[1]
        // prefix.
        try {
            this.data = ByteUtils.subarray(buf, off + pos, this.extraLength);
            pos += this.extraLength;
            return pos;
        } catch (ByteUtilsException e) {
            throw new EncodingException(messages[1] + e.toString());
        }
    }

    public int decode(byte[] buf) throws EncodingException {
        return this.decode(buf, 0);
    }

    /**
     * Mirrors the decode order so that bytes written here decode back in place. The trailing part
     * uses data.length rather than extraLength.
     */
    public int encode(byte[] buf, int off) throws EncodingException {
        int pos = 0;
        if(this.getToken() != null) {
            pos += this.getToken().encode(buf, off + pos);
        }

        if(this.getIdentity() != null) {
            try {
                pos += this.getIdentity().encode(buf, off + pos);
            } catch (ClassCastException e) {
                ;
            }
        }

        // If buf is too short for the trailing bytes, arraycopy throws, and that is wrapped with
        // the messages[2] prefix.
        try {
            System.arraycopy(this.data, 0, buf, off + pos, this.data.length);
            pos += this.data.length;
            return pos;
        } catch (Exception e) {
            throw new EncodingException(messages[2] + e.toString());
        }
    }

    public int encode(byte[] buf) throws EncodingException {
        return this.encode(buf, 0);
    }

    /**
     * The buffer comes from getSize, so it holds extraLength trailing bytes. If encode writes
     * fewer, say 36 of 40, the result is trimmed to 36. If data is longer than extraLength, encode
     * overflows and throws.
     */
    public byte[] serialize() throws EncodingException {
        int objlen = this.getSize();
        if(objlen == 0) {
            return new byte[0];
        } else {
            byte[] buf = new byte[objlen];
            int pos = this.encode(buf, 0);
            if(pos < buf.length) {
                byte[] trimmed = new byte[pos];
                System.arraycopy(buf, 0, trimmed, 0, pos);
                buf = trimmed;
            }

            return buf;
        }
    }

    /**
     * super.clone copies every field shallowly, including extraLength and the data array
     * reference. Name, identity and token are then replaced with copies. If super.clone throws
     * CloneNotSupportedException, messages[0] is logged and null is returned.
     */
    public Object clone() {
        try {
            CompoundCredentials copy = (CompoundCredentials)super.clone();
            if(this.getName() != null) {
                copy.setName(new String(this.getName()));
            }

            if(this.getIdentity() != null) {
                copy.setIdentity((Identity)this.getIdentity().clone());
            }

            if(this.getToken() != null) {
                copy.setToken((Token)this.getToken().clone());
            }

            return copy;
        } catch (CloneNotSupportedException e) {
            LogManager.getInstance().getLoggerFactory().getLogger(this.getClass().getName()).error(messages[0]);
            return null;
        }
    }

}

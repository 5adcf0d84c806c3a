// Shows a caller's use of the credential holders. Run from the project's root:
//   mvn -q compile && java -cp target/classes example/CredentialsExample.java
import java.util.HexFormat;

import lib.core.identity.model.Identity;
import lib.core.security.key.Key;
import lib.core.token.model.Token;
import world.news.cnn.money.Credentials;
import world.news.cnn.us.CompoundCredentials;
import world.news.cnn.us.CredentialsProvider;

public class CredentialsExample
{
  public static void main(String[] args) throws Exception {
    // Parses the hex literals below and prints results as lowercase hex without separators.
    HexFormat hex = HexFormat.of();

    Credentials alice = new Credentials("alice", "s3cret", 1);
    Credentials aliceAgain = new Credentials("alice", "s3cret", 1);
    Credentials aliceV2 = new Credentials("alice", "s3cret", 2);
    // Equality needs username, password and version to match, so this should print true and the
    // next line, with version 2, false.
    System.out.println("alice equals alice again: " + alice.equals(aliceAgain));
    System.out.println("alice equals alice v2: " + alice.equals(aliceV2));

    alice.setDataLength(4);
    // Offset 1 with data length 4 should take the four bytes after the leading ff and drop the
    // last byte.
    alice.decode(hex.parseHex("ffdeadbeefff"), 1);
    System.out.println("alice data: " + hex.formatHex(alice.serialize()));

    // Received: a 2-byte token, a 4-byte identity, then 3 extra bytes.
    byte[] received = hex.parseHex("a1b2" + "c0ffee00" + "010203");
    // The zeroed arrays only set lengths: decode reads the token's 2 bytes, then the identity's 4,
    // then 3 extra, 9 in all.
    CompoundCredentials creds = new CompoundCredentials(new Identity(new byte[4]), new Token(new byte[2]), "alice");
    creds.setExtraLength(3);
    creds.decode(received);
    System.out.println("compound name: " + creds.getName());
    System.out.println("compound size: " + creds.getSize());
    System.out.println("compound bytes: " + hex.formatHex(creds.serialize()));

    // The key should hold the decoded identity and token bytes and the name given to the
    // constructor.
    Key key = creds.createKey();
    System.out.println("key identity: " + hex.formatHex(key.getIdentity()));
    System.out.println("key token: " + hex.formatHex(key.getToken()));
    System.out.println("key name: " + key.getName());

    CredentialsProvider provider = CredentialsProvider.getInstance();
    provider.setCredentials(creds);
    CompoundCredentials provided = (CompoundCredentials) provider.getCredentials();
    System.out.println("provided bytes: " + hex.formatHex(provided.serialize()));
    // CredentialsProviderTest expects the provider to hand out a copy, so this should print false.
    System.out.println("provided is the same object: " + (provided == creds));
  }
}

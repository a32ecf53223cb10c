/*
 * Record with three optional fields beside revision. The seen values 2, 4 and 8 mark whether
 * nickname, verified and avatarUrl were read; any that is missing falls back to an empty string or
 * false.
 */
package app.model.serial;

public final class ContactRecord extends BaseRecord {
    public static final CredentialsCompanion Companion = new CredentialsCompanion();
    public final String nickname;
    public final boolean verified;
    public final String avatarUrl;

    public ContactRecord(
            int seen,
            int revision,
            String nickname,
            boolean verified,
            String avatarUrl
    ) {
        super(seen, revision);
        if ((seen & 2) == 0)
            this.nickname = "";
        else
            this.nickname = nickname;
        if ((seen & 4) == 0)
            this.verified = false;
        else
            this.verified = verified;
        if ((seen & 8) == 0)
            this.avatarUrl = "";
        else
            this.avatarUrl = avatarUrl;
    }
}

package app.userwant;

/**
 * The model the screen's module binds (the same contract under the name the module uses).
 */
public interface UserWantRepository extends UserWantEditModelContract {
}

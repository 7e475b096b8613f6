/*
 * Zero-argument callback whose kind selects the work done with the two captured objects. Most
 * kinds read getId from the model object in second and pass the id to the Function1 in first;
 * kinds 4, 6 and 8 pass second straight to a view model method or callback. Kind 7 instead drains
 * a frame reader stored in first and reports the outcome to the connection stored in second.
 */
package app.ui.screens;

import com.lanberio.app.data.model.Callout;
import com.lanberio.app.data.model.ChatChannel;
import com.lanberio.app.data.model.Customer;
import com.lanberio.app.data.model.InventoryItem;
import com.lanberio.app.data.model.Invoice;
import com.lanberio.app.data.model.Lead;
import com.lanberio.app.data.model.Quote;
import com.lanberio.app.data.model.Supplier;
import com.lanberio.app.data.model.WorkshopJob;
import com.lanberio.app.ui.callouts.CalloutsViewModel;
import com.lanberio.app.ui.callouts.NewCalloutViewModel;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EntityIdAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public EntityIdAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the reader in first and the connection in second, the order kind 7 casts them back
     * in.
     */
    public EntityIdAction(t3.n_2 connection, t3.r_2 reader) {
        this(7, reader, connection);
    }

    @Override public Object invoke() {
        switch (kind) {
            case 0: {
                String id = ((Lead) second).getId();
                ((Function1) first).invoke(id);
                return Unit.INSTANCE;
            }

            case 1: {
                String id = ((Quote) second).getId();
                ((Function1) first).invoke(id);
                return Unit.INSTANCE;
            }

            case 2: {
                String id = ((Supplier) second).getId();
                ((Function1) first).invoke(id);
                return Unit.INSTANCE;
            }

            case 3: {
                String id = ((WorkshopJob) second).getId();
                ((Function1) first).invoke(id);
                return Unit.INSTANCE;
            }

            case 4:
                ((CalloutsViewModel) first).filterByStatus((String) second);
                return Unit.INSTANCE;

            case 5: {
                String id = ((Callout) second).getId();
                ((Function1) first).invoke(id);
                return Unit.INSTANCE;
            }

            case 6:
                ((NewCalloutViewModel) first).selectCustomer((Customer) second);
                return Unit.INSTANCE;

            case 7: {
                t3.n_2 connection = (t3.n_2) second;
                t3.r_2 frameReader = (t3.r_2) first;
                try {
                    // The first d call, with true, must return true or the missing-preface
                    // IOException is raised; later calls pass false and the loop ends when one
                    // returns false.
                    if (!frameReader.d(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (frameReader.d(false, this)) {
                    }
                } catch (IOException e) {
                    // An IOException, including the preface failure, is reported with the pair 2,
                    // 2 and the exception, and the reader is passed to n3.b_2.d before returning
                    // normally.
                    connection.d(2, 2, e);
                    n3.b_2.d(frameReader);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any other Throwable is reported with 3, 3 and no exception, the reader still
                    // goes to n3.b_2.d, and the throwable is rethrown.
                    connection.d(3, 3, null);
                    n3.b_2.d(frameReader);
                    throw th;
                }
                // Reached only after the loop ends without an exception.
                connection.d(1, 9, null);
                n3.b_2.d(frameReader);
                return Unit.INSTANCE;
            }

            case 8:
                ((Function1) first).invoke((ChatChannel) second);
                return Unit.INSTANCE;

            case 9: {
                String id = ((Customer) second).getId();
                ((Function1) first).invoke(id);
                return Unit.INSTANCE;
            }

            case 10: {
                String id = ((InventoryItem) second).getId();
                ((Function1) first).invoke(id);
                return Unit.INSTANCE;
            }

            // Any kind not listed above, 11 or otherwise, expects an Invoice in second.
            default: {
                String id = ((Invoice) second).getId();
                ((Function1) first).invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}

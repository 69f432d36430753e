package mobi.evraren.sayest.infrastructure;

public final class R
{
    private R()
    {

    }
}

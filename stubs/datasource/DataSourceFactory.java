// Stands in for Media3's data source factory.
package datasource;

public interface DataSourceFactory {
}
